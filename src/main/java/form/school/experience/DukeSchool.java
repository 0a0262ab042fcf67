/*
 * Fills the job-details page with the shared steps and standard degrees. It then picks the
 * on-campus and agreement options and sets an application end date.
 */
package form.school.experience;

import form.ExperienceConstants;

import navigation.Browser;

import org.openqa.selenium.By;

public class DukeSchool extends ExperienceSchool {

	private final Browser browser;

	public DukeSchool(Browser browser, String[] majors) {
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
		// These use plain click rather than attemptToClick, unlike the end-date call below, so the
		// two options are treated as required on this form.
		browser.click(By.xpath("//*[@name='customField0'][contains(@value, '1')]"));  // On campus
		browser.click(By.xpath("//input[@value='8401']"));  // Yes
		browser.attemptToFillInTextBoxByNameIfExistent("appEndDt", ExperienceConstants.APPLICATION_END_FUTURE_DATE);
	}

}
