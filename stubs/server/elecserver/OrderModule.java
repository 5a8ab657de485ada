/* Part of the server stand-in (see ElecServer): what the app's OrderApi asks. */
package elecserver;

class OrderModule implements ElecServer.Module {

    static final String PATH = "ORDER/appOrderForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
