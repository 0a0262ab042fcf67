/*
 * Unchecked exception for a URL that could not be found; toString reports that URL.
 */
package problems;

@SuppressWarnings("serial")
public class BadURLException extends RuntimeException
{
    
    private String url;
    
    public BadURLException(String url)
    {
        this.url = url;
    }
    
    @Override
    public String toString()
    {
        return "Could not find URL: " + url;
    }
}
