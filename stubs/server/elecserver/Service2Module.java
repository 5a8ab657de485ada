/* Part of the server stand-in (see ElecServer): what the app's ServiceApi2 asks (general-service orders, product type "3"). */
package elecserver;

import static elecserver.ElecServer.Family.S;

class Service2Module implements ElecServer.Module {

    static final String PATH = "SERVICE/appService2ForAnd.aspx";

    @Override
    public void register(ElecServer server) {
        server.on(PATH, "submitCustomOrder", S, request -> OrderModule.publish(request, "3"));
        server.on(PATH, "getDataBaseList", S, request -> ProjectModule.catalogue(request, "3"));
        server.on(PATH, "requestOrderInfo", S, request -> OrderModule.customDetail(request, false));
        server.on(PATH, "closeOrder", S, request -> OrderModule.close(request, "3"));
    }
}
