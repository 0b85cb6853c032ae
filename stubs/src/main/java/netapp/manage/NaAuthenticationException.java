/* Stand-in for the filer management SDK (netapp.manage, not served): ONTAPI calls, XML requests and replies over HTTP. */
package netapp.manage;

/** The filer refused the login. */
public class NaAuthenticationException extends Exception {
    public NaAuthenticationException(String message) {
        super(message);
    }
}
