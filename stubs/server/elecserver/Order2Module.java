/* Part of the server stand-in (see ElecServer): what the app's OrderApi2 asks (distribution-room patrol orders, product type "5"). */
package elecserver;

import static elecserver.ElecServer.Family.S;

class Order2Module implements ElecServer.Module {

    static final String PATH = "ORDER/appOrder2ForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "releaseProject", S, request -> OrderModule.publish(request, "5"));
        server.on(PATH, "queryOrderInfo", S, request -> OrderModule.customDetail(request, false));
        server.on(PATH, "closeProject", S, request -> OrderModule.close(request, "5"));
    }
}
