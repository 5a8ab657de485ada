/* Part of the server stand-in (see ElecServer): what the app's DistributionRoomApi asks. */
package elecserver;

class DistributionRoomModule implements ElecServer.Module {

    static final String PATH = "ROOM/appRoomForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
