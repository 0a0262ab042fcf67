/*
 * Checks that URLParser takes the school's name from the first label of the URL's host.
 */
package parsing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class URLParserTest {
    @Test
    public void theSchoolIsTheFirstLabelOfTheHost() {
        assertEquals("stanford-csm", URLParser.getSchoolCSMName("https://stanford-csm.symplicity.com/employers/?pid=7"));
    }
}
