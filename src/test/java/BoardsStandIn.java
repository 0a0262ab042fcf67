import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import navigation.Browser;

import org.junit.rules.ExternalResource;

import parsing.FileParser;
import form.WebForm;

/**
 * Test rule: runs stubs/Boards.java (account alice / secret) on a free port, and the program
 * as its own process in a folder of its own, as the README does.
 */
class BoardsStandIn extends ExternalResource {
    static final String DESCRIPTION = "We build tools for schools.";
    int port;
    private Process process;
    private final StringBuffer output = new StringBuffer();
    private int read;

    @Override
    protected void before() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "stubs/Boards.java", String.valueOf(port), "alice", "secret")
                .redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        reader.readLine(); // "listening": the server is up
        Thread copier = new Thread(() -> reader.lines().forEach(line -> output.append(line).append('\n')));
        copier.setDaemon(true);
        copier.start();
    }

    /**
     * The next posting the stand-in prints after the one last returned, waiting up to 5 s for it;
     * "" when none comes. Each posting is returned once, so an earlier test's posting never passes
     * for a later one's.
     */
    String newPosting() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            String all = output.toString();
            int end = all.indexOf("\n====\n", read);
            if (end >= 0) {
                String posting = all.substring(all.lastIndexOf("==== posting", end), end + 6);
                read = end + 6;
                return posting;
            }
            Thread.sleep(100);
        }
        return "";
    }

    /** A new folder with the CSV and the four text files, as a user would have it. */
    static Path folder(String csv, String description, String howToApply) throws IOException {
        Path folder = Files.createTempDirectory("posting");
        Files.writeString(folder.resolve("school.csv"), csv);
        Files.writeString(folder.resolve("description.txt"), description);
        Files.writeString(folder.resolve("qualification.txt"), "Java and SQL\n");
        Files.writeString(folder.resolve("howToApply.txt"), howToApply);
        Files.writeString(folder.resolve("contact.txt"), "jobs@acme.example\n");
        return folder;
    }

    /**
     * Runs Main on school.csv in the folder and checks its exit code; returns the folder. It runs in
     * the C locale, whose charset is ASCII, as on a system not set to UTF-8.
     */
    static Path runProgram(Path folder, int expectedExitCode) throws Exception {
        String cwd = System.getProperty("user.dir");
        String classpath = cwd + "/target/classes" + File.pathSeparator + cwd + "/target/lib/*";
        ProcessBuilder builder = new ProcessBuilder("java", "-cp", classpath, "Main", "school.csv")
                .directory(folder.toFile()).redirectErrorStream(true)
                .redirectOutput(folder.resolve("program.log").toFile());
        builder.environment().put("LC_ALL", "C");
        Process program = builder.start();
        if (!program.waitFor(3, TimeUnit.MINUTES)) {
            program.destroyForcibly();
        }
        int exitCode = program.waitFor();
        if (exitCode != expectedExitCode) {
            throw new AssertionError("exit code " + exitCode + "\n" + Files.readString(folder.resolve("program.log")));
        }
        return folder;
    }

    static Path runProgram(String csv, int expectedExitCode) throws Exception {
        return runProgram(folder(csv, DESCRIPTION + "\n", "Apply online\n"), expectedExitCode);
    }

    static String errorLog(Path folder) throws IOException {
        return Files.readString(folder.resolve("ErrorLog.txt"));
    }

    /** The program's own form for the CSV, driven in this JVM through the given browser. */
    static WebForm form(String csv, Browser browser) {
        return new FileParser(new BufferedReader(new StringReader(csv)), new BufferedReader(new StringReader(DESCRIPTION)),
                new BufferedReader(new StringReader("Java")), new BufferedReader(new StringReader("Apply online")),
                new BufferedReader(new StringReader("jobs@acme.example")), browser).doParseOfCSV();
    }

    @Override
    protected void after() {
        process.destroy();
    }
}
