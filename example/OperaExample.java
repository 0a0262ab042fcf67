/*
 * Example: the project's Opera test drivers as test code would use them, against the Opera
 * stand-in (stubs/OperaStandIn.java), which must be running.
 *
 * Run: java -cp "target/classes:target/lib/*" example/OperaExample.java
 */
import com.opera.core.systems.OperaSettings;
import com.opera.core.systems.testing.drivers.TestDriver;
import com.opera.core.systems.testing.drivers.TestOperaDesktopDriver;
import com.opera.core.systems.testing.drivers.TestOperaDriver;
import com.opera.core.systems.testing.drivers.TestOperaDriverSupplier;
import com.opera.core.systems.testing.drivers.TestOperaMobileDriver;

public class OperaExample {
    public static void main(String[] args) throws InterruptedException {
        OperaSettings settings = new OperaSettings();
        settings.autostart(false);

        TestOperaDesktopDriver desktop = new TestOperaDesktopDriver(settings);
        report("desktop driver", desktop);
        desktop.quit();
        Thread.sleep(500); // the next driver listens on the same port

        TestOperaMobileDriver mobile = new TestOperaMobileDriver(settings);
        report("mobile driver", mobile);
        mobile.quit();
        Thread.sleep(500);

        TestOperaDriverSupplier supplier = new TestOperaDriverSupplier();
        supplier.setSettings(settings);
        System.out.println("supplies TestOperaDriver: " + supplier.supplies(TestOperaDriver.class));
        System.out.println("supplies TestOperaDesktopDriver: " + supplier.supplies(TestOperaDesktopDriver.class));
        TestOperaDriver supplied = supplier.get();
        System.out.println("supplied driver running: " + supplied.isRunning()
                + ", services: " + supplied.getServices().getAvailableServices());
        supplied.quit();
    }

    static void report(String name, TestDriver driver) {
        // The jar holds classes of the same names: this shows the project's own were loaded.
        System.out.println(name + " (" + driver.getClass().getName() + " from "
                + driver.getClass().getProtectionDomain().getCodeSource().getLocation() + ")");
        System.out.println("  running: " + driver.isRunning());
        System.out.println("  runner: " + driver.getRunner());
        System.out.println("  settings: " + driver.getSettings());
        System.out.println("  services: " + driver.getServices().getAvailableServices());
        driver.waitForLoadToComplete();
        System.out.println("  page loaded");
    }
}
