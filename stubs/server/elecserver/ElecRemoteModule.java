/* Part of the server stand-in (see ElecServer): what the app's ElecRemoteApi asks. */
package elecserver;

class ElecRemoteModule implements ElecServer.Module {

    static final String PATH = "TRAIN/appTrainForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
