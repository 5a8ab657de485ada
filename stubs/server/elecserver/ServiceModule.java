/* Part of the server stand-in (see ElecServer): what the app's ServiceApi asks. */
package elecserver;

class ServiceModule implements ElecServer.Module {

    static final String PATH = "SERVICE/appServiceForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
