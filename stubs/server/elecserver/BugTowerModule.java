/* Part of the server stand-in (see ElecServer): what the app's BugTowerApi asks. */
package elecserver;

class BugTowerModule implements ElecServer.Module {

    static final String PATH = "TOWER/appTowerForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
