/* Stand-in for the filer management SDK (netapp.manage, not served): device SDK, plain stand-in; NaElement holds real data, NaServer cannot reach a filer. */
package netapp.manage;

/** The filer refused the login. */
public class NaAuthenticationException extends Exception {
    public NaAuthenticationException(String message) {
        super(message);
    }
}
