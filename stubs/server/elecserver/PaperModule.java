/* Part of the server stand-in (see ElecServer): what the app's PaperApi asks. */
package elecserver;

class PaperModule implements ElecServer.Module {

    static final String PATH = "TRAIN/appPaperForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
