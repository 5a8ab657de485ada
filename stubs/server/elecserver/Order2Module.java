/* Part of the server stand-in (see ElecServer): what the app's OrderApi2 asks. */
package elecserver;

class Order2Module implements ElecServer.Module {

    static final String PATH = "ORDER/appOrder2ForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
