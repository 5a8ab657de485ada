/* Part of the server stand-in (see ElecServer): what the app's AccountApi asks. */
package elecserver;

class AccountModule implements ElecServer.Module {

    static final String PATH = "ACCOUNT/appAccountForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
