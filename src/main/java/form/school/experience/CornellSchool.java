/*
 * Fills one school's job-details page. After opening the details section, it answers the location,
 * compensation and class-schedule questions and picks degrees from the school's own list. It then
 * runs the shared major, student-status and authorization steps and ends by clicking the agreement
 * option.
 */
package form.school.experience;

import form.ExperienceConstants;

import navigation.Browser;

import org.openqa.selenium.By;

public class CornellSchool extends ExperienceSchool
{
	/**
	 * These are kept here because the superclass fields are private. The inherited do* helpers
	 * read the superclass copies instead.
	 */
	private final Browser browser;
	private final String[] majors;

	public CornellSchool(Browser browser, String[] majors)
	{
		super(browser, majors);
		this.browser = browser;
		this.majors = majors;
	}

	@Override
	public void fillInJobDetails()
	{
		navigateToMajors();
		browser.attemptToClick(By.name("customLocation")); // on-campus
		browser.attemptToClick(By.xpath("//*[@name='customCompensation'][contains(@value, '0')]")); // no compensation
		browser.attemptToClick(By.xpath("//*[@name='customField5'][contains(@value, '0')]")); // may work during classes
		browser.attemptToChooseFromMenuIfExistent(By.name("customField6"), "Not Applicable");
		doDegrees(ExperienceConstants.DEGREES_CORNELL);
		doMajors();
		doStudentStatus();
		doWorkAuthorizationStatus();
		// Agree to terms
		browser.click(By.xpath("//input[@value='8401']"));  // Yes
	}

}
