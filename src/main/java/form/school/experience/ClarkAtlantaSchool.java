/*
 * Fills the details page with the inherited steps in order: open the section, then majors, student
 * status, work authorization and finally the standard degree list.
 */
package form.school.experience;

import form.ExperienceConstants;

import navigation.Browser;

public class ClarkAtlantaSchool extends ExperienceSchool {

	public ClarkAtlantaSchool(Browser browser, String[] majors) {
		super(browser, majors);
	}

	@Override
	public void fillInJobDetails() {
		navigateToMajors();
		doMajors();
		doStudentStatus();
		doWorkAuthorizationStatus();
		doDegrees(ExperienceConstants.DEGREES);
	}

}
