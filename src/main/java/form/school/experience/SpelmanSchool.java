/*
 * Fills the job-details page with the shared steps, using the arts-and-sciences degree list. It
 * then sets a 2.00 minimum GPA, "None" for requested materials and an application end date.
 */
package form.school.experience;

import form.ExperienceConstants;

import navigation.Browser;

import org.openqa.selenium.By;

public class SpelmanSchool extends ExperienceSchool {
	/**
	 * Name of the requested-materials text box, which is filled with "None" in fillInJobDetails.
	 */
	public static final String REQUIRED_MATERIALS = "otherRequestedMaterials";

	private Browser browser;

	public SpelmanSchool(Browser browser, String[] majors) {
		super(browser, majors);
		this.browser = browser;
	}

	@Override
	public void fillInJobDetails() {
		navigateToMajors();
		doMajors();
		doStudentStatus();
		doWorkAuthorizationStatus();
		doDegrees(ExperienceConstants.DEGREES_ARTS_SCIENCES);
		browser.attemptToChooseFromMenuIfExistent(By.id("requiredMinimumGpa"), "2.00");
		browser.attemptToFillInTextBoxByNameIfExistent(REQUIRED_MATERIALS, "None");
		browser.attemptToFillInTextBoxByNameIfExistent("appEndDt", ExperienceConstants.APPLICATION_END_FUTURE_DATE);
	}

}
