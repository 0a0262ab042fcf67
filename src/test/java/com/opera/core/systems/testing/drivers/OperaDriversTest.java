package com.opera.core.systems.testing.drivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.opera.core.systems.OperaSettings;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The project's Opera test drivers against the Opera stand-in (stubs/OperaStandIn.java). */
public class OperaDriversTest {
    private static Process opera;
    private final OperaSettings settings = new OperaSettings();

    @BeforeClass
    public static void startOpera() throws Exception {
        opera = new ProcessBuilder("java", "-cp", "target/lib/*", "stubs/OperaStandIn.java").inheritIO().start();
    }

    @AfterClass
    public static void stopOpera() {
        opera.destroy();
    }

    public OperaDriversTest() {
        settings.autostart(false);
    }

    @After
    public void letThePortClose() throws InterruptedException {
        Thread.sleep(500);
    }

    @Test
    public void desktopAndMobileDriversRunUntilQuit() throws InterruptedException {
        runsUntilQuit(new TestOperaDesktopDriver(settings));
        // Both drivers in this test use the same port, so the wait that @After gives between tests
        // is also needed here, between the two drivers.
        letThePortClose();
        runsUntilQuit(new TestOperaMobileDriver(settings));
    }

    private static void runsUntilQuit(TestDriver driver) {
        assertTrue(driver.isRunning());
        assertTrue(driver.getServices().getAvailableServices().containsKey("window-manager"));
        driver.waitForLoadToComplete();
        driver.quit();
        // isRunning must turn false once quit returns.
        assertFalse(driver.isRunning());
    }

    @Test
    public void supplierSuppliesOnlyTestOperaDriversWithItsSettings() {
        TestOperaDriverSupplier supplier = new TestOperaDriverSupplier();
        supplier.setSettings(settings);
        assertTrue(supplier.supplies(TestOperaDriver.class));
        // supplies accepts only TestOperaDriver itself; the desktop driver class is refused.
        assertFalse(supplier.supplies(TestOperaDesktopDriver.class));

        TestOperaDriver driver = supplier.get();
        try {
            assertTrue(driver.isRunning());
            // assertSame checks that the driver holds the supplier's own settings object.
            assertSame(settings, driver.getSettings());
        } finally {
            driver.quit();
        }
    }
}
