/* Part of the server stand-in (see ElecServer): what the app's EquipmentApi asks. */
package elecserver;

class EquipmentModule implements ElecServer.Module {

    static final String PATH = "EQUIP/appEquipmentForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
