/*
 * Unchecked exception raised when a page lacks required fields; toString names the page URL given
 * at construction.
 */
package problems;

@SuppressWarnings("serial")
public class MissingRequiredFieldsException extends RuntimeException 
{

    private String currentUrl;

    public MissingRequiredFieldsException(String currentUrl)
    {
        super();
        this.currentUrl = currentUrl;
    }


    @Override
    public String toString()
    {
        return "Missing required fields on: " + currentUrl;
    }

}
