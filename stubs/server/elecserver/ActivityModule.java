/* Part of the server stand-in (see ElecServer): what the app's ActivityApi asks. */
package elecserver;

class ActivityModule implements ElecServer.Module {

    static final String PATH = "ACTIVITY/appActivityForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
