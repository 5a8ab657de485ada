/* Part of the server stand-in (see ElecServer): what the app's ThreatInfoApi asks. */
package elecserver;

class ThreatInfoModule implements ElecServer.Module {

    static final String PATH = "THREAT/appThreatForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
