/* Part of the server stand-in (see ElecServer): what the app's CertificateApi asks. */
package elecserver;

class CertificateModule implements ElecServer.Module {

    static final String PATH = "TRAIN/appCertificateForAnd.aspx";

    @Override
    public void register(ElecServer server) {
    }
}
