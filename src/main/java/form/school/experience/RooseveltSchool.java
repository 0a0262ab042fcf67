/*
 * Fills the job-details page with the shared steps and standard degrees. When those fields exist,
 * it also fills two date boxes and sets a 2.00 minimum GPA.
 */
package form.school.experience;

import form.ExperienceConstants;

import navigation.Browser;

import org.openqa.selenium.By;

public class RooseveltSchool extends ExperienceSchool {

	private final Browser browser;

	public RooseveltSchool(Browser browser, String[] majors) {
		super(browser, majors);
		this.browser = browser;
	}

	@Override
	public void fillInJobDetails() {
		navigateToMajors();
		doMajors();
		doStudentStatus();
		doWorkAuthorizationStatus();
		doDegrees(ExperienceConstants.DEGREES);
		// The current date goes into customField1 and the future application end date into
		// customField2. Both boxes are filled by name, and only if present.
		browser.attemptToFillInTextBoxByNameIfExistent("customField1", ExperienceConstants.CURRENT_DATE);
		browser.attemptToFillInTextBoxByNameIfExistent("customField2", ExperienceConstants.APPLICATION_END_FUTURE_DATE);
		browser.attemptToChooseFromMenuIfExistent(By.id("requiredMinimumGpa"), "2.00");
	}

}
