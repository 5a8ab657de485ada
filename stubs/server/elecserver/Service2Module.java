/* Part of the server stand-in (see ElecServer): what the app's ServiceApi2 asks. */
package elecserver;

class Service2Module implements ElecServer.Module {

    static final String PATH = "SERVICE/appService2ForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
