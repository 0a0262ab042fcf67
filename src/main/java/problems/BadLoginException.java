/*
 * Unchecked exception for a failed login; its toString reports the login URL passed at
 * construction.
 */
package problems;

@SuppressWarnings("serial")
public class BadLoginException extends RuntimeException
{

    private String loginURL;
    
    public BadLoginException(String loginURL)
    {
        this.loginURL = loginURL;
    }
    
    @Override
    public String toString()
    {
        return "Login failed at " + loginURL;
    }

}
