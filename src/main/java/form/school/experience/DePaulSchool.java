/*
 * Fills the job-details page with the shared navigation, majors, student status and standard
 * degrees. It then sets an application end date and answers several dropdowns that only some forms
 * show.
 */
package form.school.experience;

import form.ExperienceConstants;

import navigation.Browser;

import org.openqa.selenium.By;

public class DePaulSchool extends ExperienceSchool {

	/**
	 * Element id of the years-of-professional-experience menu, passed to By.id in
	 * fillInJobDetails.
	 */
	public static final String YEARS_OF_PROFESSIONAL_EXPERIENCE = "customField1";
	/**
	 * Element id of the school-filter menu, which is answered with the computing college option.
	 */
	public static final String DEPAUL_SCHOOLS = "customFilter";

	private final Browser browser;

	public DePaulSchool(Browser browser, String[] majors) {
		super(browser, majors);
		this.browser = browser;
	}

	@Override
	public void fillInJobDetails() {
		navigateToMajors();
		doMajors();
		doStudentStatus();
		doDegrees(ExperienceConstants.DEGREES);
		// Every call from here on is an IfExistent variant, used for fields that not every posting
		// page shows.
		browser.attemptToFillInTextBoxByNameIfExistent("appEndDt", ExperienceConstants.APPLICATION_END_FUTURE_DATE);
		browser.attemptToChooseFromMenuIfExistent(By.id("customCompensation"), "Not Provided");
		browser.attemptToChooseFromMenuIfExistent(By.id("customClassification"), "Full-Time Employment");
		browser.attemptToChooseFromMenuIfExistent(By.id(YEARS_OF_PROFESSIONAL_EXPERIENCE), "Less Than 1");
		browser.attemptToChooseFromMenuIfExistent(By.id(DEPAUL_SCHOOLS), "College of Computing & Digital Media (CDM)");
	}

}
