/* Part of the server stand-in (see ElecServer): what the app's ProjectApi asks. */
package elecserver;

class ProjectModule implements ElecServer.Module {

    static final String PATH = "PROJECT/appProjectForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
