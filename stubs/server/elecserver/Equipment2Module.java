/* Part of the server stand-in (see ElecServer): what the app's EquipmentApi2 asks. */
package elecserver;

class Equipment2Module implements ElecServer.Module {

    static final String PATH = "EQUIP/appEquipment2ForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
