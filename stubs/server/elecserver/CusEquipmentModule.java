/* Part of the server stand-in (see ElecServer): what the app's CusEquipmentApi asks. */
package elecserver;

class CusEquipmentModule implements ElecServer.Module {

    static final String PATH = "CUSEQ/appCusEquipmentForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
