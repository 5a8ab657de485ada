/* Part of the server stand-in (see ElecServer): what the app's CompanyApi asks. */
package elecserver;

class CompanyModule implements ElecServer.Module {

    static final String PATH = "COMPANY/appCompanyForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
