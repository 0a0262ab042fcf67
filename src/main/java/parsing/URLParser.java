package parsing;

public class URLParser 
{
	/**
	 * This method parses a URL to find the school's CSM name
	 * @param url
	 * @return CSM name
	 */
	public static String getSchoolCSMName(String url)
	{
		/*
		 * Replace prefix with empty string
		 */
		String urlWithoutHttps = url.replaceAll("https?://", "");
		
		/*
		 * Split rest of URL at periods
		 */
		String[] tokens = urlWithoutHttps.split("\\.");
		
		/*
		 * Return only the name
		 */
		return tokens[0];
	}
}
