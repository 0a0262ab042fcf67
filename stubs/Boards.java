/*
 * STAND-IN for the two job boards the program posts to (Symplicity and Experience), which can't be
 * had here. It is not their code: it serves, on this machine, the pages and elements the program's
 * classes use, keeps the logins, checks the required fields, and prints every posting it is sent
 * on standard output, one numbered block a posting.
 *
 * Run: java stubs/Boards.java <port> <username> <password>
 * A host whose first label ends in "-csm" (e.g. stanford-csm.localhost:<port>) is a Symplicity
 * school; any other host (e.g. experience.localhost:<port>) is the Experience board.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves both boards from one loopback HTTP server. handle reads the school from the first label
 * of the Host header and merges the query and POST body parameters. A matching username and
 * password gets a new session cookie and a 303 redirect; every other request goes to symplicity or
 * experience according to whether that label ends in "-csm". Experience keeps each session's
 * fields in drafts across its pages. Both sides check required fields in the page script and again
 * on the server, and store, which is synchronized, prints each accepted posting as a numbered
 * block.
 */
public class Boards {
    static String username;
    static String password;
    static final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** Experience: the posting being written, per session. */
    static final Map<String, Map<String, List<String>>> drafts = new ConcurrentHashMap<>();
    static int postings;

    static final String[] SCHOOLS = {"Spelman College", "DePaul University", "Roosevelt University",
            "Clark Atlanta University", "Duke University", "Cornell University", "Acme State University"};
    /** Symplicity schools whose form has no fixed location row: every row is added. */
    static final Set<String> ALL_ROWS_ADDED = Set.of("stanford-csm", "nyu-csm", "rice-csm", "berkeley-csm",
            "ucdavis-csm", "ucirvine-csm");
    /** Symplicity schools whose form has a second majors menu, for screening, beside the first. */
    static final Set<String> SCREEN_MAJORS = Set.of("usfca-csm", "tarleton-csm", "mercer-csm");

    public static void main(String[] args) throws IOException {
        username = args[1];
        password = args[2];
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", Boards::handle);
        server.start();
        System.out.println("Boards stand-in listening on port " + args[0]);
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
            String school = host.split("\\.")[0];
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, List<String>> params = parse(query);
            if (exchange.getRequestMethod().equals("POST")) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            String sid = cookie == null ? null : cookie.replaceAll(".*sid=([^;]*).*", "$1");
            boolean loggedIn = sid != null && sessions.contains(sid);
            if (params.containsKey("username")) {
                if (username.equals(first(params, "username")) && password.equals(first(params, "password"))) {
                    sid = UUID.randomUUID().toString();
                    sessions.add(sid);
                    exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
                    String home = school.endsWith("-csm")
                            ? exchange.getRequestURI().getPath() + "?s=home" : "/home";
                    exchange.getResponseHeaders().add("Location", home);
                    exchange.sendResponseHeaders(303, -1);
                    return;
                }
                loggedIn = false;
            }
            String page;
            if (school.endsWith("-csm")) {
                page = symplicity(school, host, loggedIn, params, query);
            } else {
                page = experience(exchange.getRequestURI().getPath(), sid, loggedIn, params);
            }
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    // ---------------------------------------------------------------- Symplicity

    /** The refused login's message, on the page the server sends and in the page's own check. */
    static final String LOGIN_ERROR = "<div class=error>Incorrect username or password.</div>";

    static String symplicity(String school, String host, boolean loggedIn, Map<String, List<String>> params,
            String query) {
        if (!loggedIn) {
            String error = params.containsKey("username") ? LOGIN_ERROR : "";
            // The login is checked in the page before it is sent, as well as here (see REQUIRED_BANNER).
            return html("Employer login", error + "<form method='post' onsubmit='return checkLogin(this)'>"
                    + "Username <input id='username' name='username'><br>"
                    + "Password <input id='password' name='password' type='password'><br>"
                    + "<input type='submit' class='btn_go' value='Go'></form><script>function checkLogin(form) {"
                    + "  var request = new XMLHttpRequest(); request.open('POST', location.href, false);"
                    + "  request.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');"
                    + "  request.send(new URLSearchParams(new FormData(form)).toString());"
                    + "  if (request.responseText.indexOf('" + LOGIN_ERROR + "') < 0) return true;"
                    + "  form.insertAdjacentHTML('beforebegin', '" + LOGIN_ERROR + "');"
                    + "  return false;"
                    + "}</script>");
        }
        if (params.containsKey("dnf_opt_submit") || params.containsKey("formaction")) {
            if (first(params, "dnf_class_values_job__job_title_").isBlank()
                    || first(params, "dnf_class_values_job__job_desc_").isBlank()) {
                return symplicityForm(school, "<div id='form_error_message'>Please fill in the required fields:"
                        + " job title and description.</div>");
            }
            String kind = params.containsKey("formaction") ? "DRAFT at " : "at ";
            params.remove("dnf_opt_submit");
            params.remove("formaction");
            store(kind + host, params);
            return html("Job saved", "<p>Your job has been saved.</p>");
        }
        if (query != null && query.contains("s=jobs")) {
            return symplicityForm(school, "");
        }
        return html("Home", "<p>Welcome.</p><a href='?mode=form&amp;s=jobs&amp;ss=jobs'>Post a job</a>");
    }

    static String symplicityForm(String school, String error) {
        String fixedRow = ALL_ROWS_ADDED.contains(school) ? "" : school.equals("williams-csm") ? "addRow('add', false);" : "addRow('0', true);";
        String customField1 = school.equals("berkeley-csm")
                ? "Hourly wage <input id='dnf_class_values_job__custom_field_1_' name='dnf_class_values_job__custom_field_1_'><br>" : "";
        String screenMajors = !SCREEN_MAJORS.contains(school) ? "" : "<tr id='so_formfield_dnf_class_values_job__screen_major___'>"
                + "<td>Screen majors</td><td><input type='hidden' id='screen_majors' name='dnf_class_values_job__screen_major___'>"
                + "<span id='hp_input2' onclick=\"document.getElementById('hp_menu2_0').style.display = 'block'\">Add screen majors</span>"
                + "<div id='hp_menu2_0' style='display: none'><div id='hp_key2_0010' onclick=\"document.getElementById('screen_majors')"
                + ".value = this.textContent; this.parentNode.style.display = 'none'\">Business</div></div></td></tr>";
        return html("Post a job", error
                + "<form method='post' action='?' onsubmit='return complete()'>"
                + "<input type='button' class='input-submit btn_generic_nav6up' value='Next'><br>"
                + "Job title <input id='dnf_class_values_job__job_title_' name='dnf_class_values_job__job_title_'><br>"
                + "Description <textarea id='dnf_class_values_job__job_desc_' name='dnf_class_values_job__job_desc_'></textarea><br>"
                + "Qualifications <textarea id='dnf_class_values_job__qualifications_' name='dnf_class_values_job__qualifications_'></textarea><br>"
                + "How to apply <textarea id='dnf_class_values_job__contact_blurb_' name='dnf_class_values_job__contact_blurb_'></textarea><br>"
                + "Contact <textarea id='dnf_class_values_job__contact_info_' name='dnf_class_values_job__contact_info_'></textarea><br>"
                + "Co-op e-mail <input id='dnf_class_values_job__coop_email_' name='dnf_class_values_job__coop_email_'><br>"
                + customField1
                + "Posting date <input id='dnf_class_values_job__job_start_' name='dnf_class_values_job__job_start_'><br>"
                + "Expiration date <input id='dnf_class_values_job__job_end_' name='dnf_class_values_job__job_end_'><br>"
                + select("dnf_class_values_job__degree_level___", true, "Bachelors", "Masters", "Bachelor's", "Master's")
                + select("dnf_class_values_job__job_function___", true, "Consulting", "Computer Science/Statistics",
                        "Computers - Software", "Computing", "Software Engineer", "Software Development", "Web Development/Design")
                + select("dnf_class_values_job__review_and_approval2___", false, "", "Engineering Career Services", "Career Center")
                + "<label><input type='checkbox' id='dnf_class_values_job__resume_mode___other_check' name='resume_mode' value='other'>"
                + " Applications by other means</label><br>"
                + "<label><input type='checkbox' id='dnf_class_values_job__show_contact_info_1_check' name='show_contact_info'"
                + " value='yes' checked> Show contact info</label><br>"
                + "Locations <div id='locations'></div>"
                + "<a href='#' id='n1_action__dnf_class_valuesjoblocation' onclick='addRow(null, true); return false'>Add city</a><br>"
                + "<table><tr id='so_formfield_dnf_class_values_job__major___'><td>Majors</td><td>"
                + "<div id='scrollable_readonly_ms_field_1' style='min-height: 1.2em' onmouseover=\""
                + "document.getElementById('scrollable_container_ms_field_1').style.overflow = 'visible'\"></div>"
                + "<div id='scrollable_container_ms_field_1' style='overflow: hidden'>"
                + "<div class='scrollable_container_clear' onclick=\"if (confirm('Remove all majors?')) pick(null)\">Clear</div></div>"
                + "<input type='hidden' id='majors' name='dnf_class_values_job__major___'>"
                + "<span id='hp_input1' onclick=\"document.getElementById('hp_menu1_0').style.display = 'block'\">Add majors</span>"
                + "<div id='ms_field_1_frame'><div id='hp_menu1_0' style='display: none'>"
                + leaf("0010", "Business")
                + "<div id='hp_key1_0020' onmouseover=\"document.getElementById('hp_menu1_0020').style.display = 'block'\">Engineering &gt;</div>"
                + "<div id='hp_menu1_0020' style='display: none; margin-left: 2em'>"
                + leaf("0021", "Computer Engineering") + leaf("0022", "Electrical Engineering") + "</div>"
                + "<div id='hp_key1_0180' onmouseover=\"document.getElementById('hp_menu1_0180').style.display = 'block'\">Sciences &gt;</div>"
                + "<div id='hp_menu1_0180' style='display: none; margin-left: 2em'>"
                + leaf("0181", "Computer Science") + leaf("0182", "Mathematics") + leaf("0183", "Statistics") + "</div>"
                + leaf("0210", "Liberal Arts")
                + "</div></div></td></tr>" + screenMajors + "</table>"
                + "<input type='submit' name='dnf_opt_submit' value='Submit'>"
                + "<input type='submit' name='formaction' value='Save and finish later'></form>"
                + "<script>"
                + "function addRow(key, counted) {"
                + "  if (key == null) key = 'dynamicadd' + document.querySelectorAll('.counted').length;"
                + "  var p = 'dnf_class_values_job__location__' + key + '__';"
                + "  var row = document.createElement('div'); if (counted) row.className = 'counted';"
                + "  row.innerHTML = 'City <input id=' + p + 'city_ name=' + p + 'city_> State <select id=' + p + 'state_ name=' + p"
                + "    + 'state_><option></option><option>Illinois</option><option>California</option><option>New York</option>"
                + "<option>Georgia</option><option>Texas</option><option>IL</option><option>CA</option><option>NY</option>"
                + "<option>GA</option><option>TX</option></select> Country <select id=' + p + 'country_ name=' + p"
                + "    + 'country_><option></option><option>United States</option><option>USA</option></select>';"
                + "  document.getElementById('locations').appendChild(row);"
                + "}"
                + "function complete() {"
                + "  if (document.getElementById('dnf_class_values_job__job_title_').value.trim()"
                + "      && document.getElementById('dnf_class_values_job__job_desc_').value.trim()) return true;"
                + "  var error = document.createElement('div'); error.id = 'form_error_message';"
                + "  error.textContent = 'Please fill in the required fields: job title and description.';"
                + "  document.body.insertBefore(error, document.body.firstChild); return false;"
                + "}"
                + "function pick(item) {"
                + "  var field = document.getElementById('majors');"
                + "  var chosen = field.value ? field.value.split('; ') : [];"
                + "  if (item == null) chosen = []; else if (chosen.indexOf(item.textContent) < 0) chosen.push(item.textContent);"
                + "  field.value = chosen.join('; ');"
                + "  document.getElementById('scrollable_readonly_ms_field_1').textContent = field.value;"
                + "  document.querySelectorAll('#hp_menu1_0, #hp_menu1_0 div[id^=hp_menu]').forEach(function (m) { m.style.display = 'none'; });"
                + "}"
                + fixedRow + "</script>");
    }

    static String leaf(String key, String label) {
        return "<div id='hp_key1_" + key + "' onclick='pick(this)'>" + label + "</div>";
    }

    // ---------------------------------------------------------------- Experience

    static String experience(String path, String sid, boolean loggedIn, Map<String, List<String>> params) {
        if (!loggedIn) {
            String error = params.containsKey("username") ? "<p>Invalid username or password.</p>" : "";
            return html("Experience login", error + "<form method='post' action='/login'>"
                    + "Username <input id='username' name='username'><br>"
                    + "Password <input name='password' type='password'><br>"
                    + "<input type='submit' class='inputButton' value='Log in'></form>");
        }
        String school = first(params, "school");
        String schoolQuery = "school=" + URLEncoder.encode(school, StandardCharsets.UTF_8);
        Map<String, List<String>> draft = drafts.computeIfAbsent(sid, k -> new LinkedHashMap<>());
        switch (path) {
            case "/school":
                return html(escape(school), "<a href='/jobs?" + schoolQuery + "'>Jobs</a>");
            case "/jobs":
                return html("Jobs", "<a href='/choose?" + schoolQuery + "'>"
                        + "<img src='/images2/ecomm/postAbasicJobButton.png' width='160' height='30' alt='Post a basic job'></a>");
            case "/choose":
                return html("Choose a posting", "<a href='/post?" + schoolQuery + "'>"
                        + "<img src='https://images.experience.com/images2/ecomm/select_btn_green.png' width='80' height='30' alt='Select'></a>");
            case "/post":
                if (params.containsKey("step")) {
                    draft.clear();
                    draft.putAll(params);
                    List<String> missing = missing(draft, "title", "description", "additionalInstructions");
                    if (first(params, "step").equals("continue")) {
                        return missing.isEmpty() ? detailsPage(schoolQuery, "") : firstPage(schoolQuery, inputErrors(missing));
                    }
                    return missing.isEmpty() ? reviewPage(schoolQuery, draft) : firstPage(schoolQuery, REQUIRED_BANNER);
                }
                return firstPage(schoolQuery, "");
            case "/details":
                draft.putAll(params);
                List<String> missing = missing(draft, "title", "description", "additionalInstructions",
                        "requiredMajor", "requiredDegree");
                return missing.isEmpty() ? reviewPage(schoolQuery, draft) : detailsPage(schoolQuery, REQUIRED_BANNER);
            case "/publish":
                draft.remove("step");
                store("at " + school, new LinkedHashMap<>(draft));
                drafts.remove(sid);
                return html("Posted", "<p>Your job has been posted to " + escape(school) + ".</p>");
            default:
                StringBuilder links = new StringBuilder("<a href='/home'>Access my schools</a><ul>");
                for (String name : SCHOOLS) {
                    links.append("<li><a href='/school?school=").append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append("'>")
                            .append(name).append("</a></li>");
                }
                return html("Home", links + "</ul>");
        }
    }

    /*
     * The pages check their required fields before they are sent, as well as here, so that the
     * error shows on the page the program is looking at as soon as its click returns.
     */
    static final String REQUIRED_BANNER = "<div class=banner>Please fill in the required fields indicated below</div>";

    static String inputErrors(List<String> missing) {
        StringBuilder errors = new StringBuilder();
        for (String name : missing) {
            errors.append("<p class=inputError>Required: ").append(name).append("</p>");
        }
        return errors.toString();
    }

    static List<String> missing(Map<String, List<String>> draft, String... names) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (first(draft, name).replaceAll("<br\\s*/?>", "").isBlank()) {
                missing.add(name);
            }
        }
        return missing;
    }

    static String firstPage(String schoolQuery, String errors) {
        return html("Post a job", "<div id='errors'>" + errors + "</div>"
                + "<form id='job' method='post' action='/post?" + schoolQuery + "'>"
                + "<input type='hidden' name='step' id='step'><input type='hidden' name='description' id='description'>"
                + "<input type='hidden' name='locations' id='locations'>"
                + "Title <input id='title' name='title'><br>"
                + "Description <iframe id='desc_ifr' srcdoc=\"<body id='tinymce' contenteditable='true'></body>\"></iframe><br>"
                + select("country", false, "United States", "Canada")
                + select("state", false, "Illinois", "California", "Georgia", "New York", "Texas")
                + "City <input id='city'> <a href='#' onclick='addLocation(); return false'>Add Another Location</a>"
                + "<div id='locationList'></div>"
                + "<label><input type='checkbox' name='jobFunction' value='2708412'> Consulting</label>"
                + "<label><input type='checkbox' name='jobFunction' value='2975947'> IT / Systems</label>"
                + "<label><input type='checkbox' name='jobFunction' value='2708433'> Programming</label><br>"
                + "<label><input type='radio' name='trackApps' value='1' checked> Apply here</label>"
                + "<label><input type='radio' name='trackApps' value='0'> Apply elsewhere</label><br>"
                + "<label><input type='radio' name='specialInsType' value='4151'> By e-mail</label>"
                + "<label><input type='radio' name='specialInsType' value='4152'> At this address</label>"
                + " <input name='specialInstructions_4152'><br>"
                + "How to apply <textarea name='additionalInstructions'></textarea><br>"
                + "<a href='#' onclick=\"send('continue'); return false\">Continue</a> "
                + "<a href='#' onclick=\"send('save'); return false\">Save</a></form>"
                + "<script>"
                + "function addLocation() {"
                + "  var v = function (id) { return document.getElementById(id).value; };"
                + "  var place = v('city') + ', ' + v('state') + ', ' + v('country');"
                + "  var field = document.getElementById('locations');"
                + "  field.value = field.value ? field.value + '; ' + place : place;"
                + "  document.getElementById('locationList').textContent = field.value;"
                + "  document.getElementById('city').value = '';"
                + "}"
                + "function send(step) {"
                + "  document.getElementById('step').value = step;"
                + "  document.getElementById('description').value ="
                + "    document.getElementById('desc_ifr').contentDocument.getElementById('tinymce').innerHTML;"
                + "  var missing = ['title', 'description', 'additionalInstructions'].filter(function (name) {"
                + "    return !document.getElementsByName(name)[0].value.replace(/<br\\s*\\/?>/g, '').trim(); });"
                + "  if (missing.length == 0) document.getElementById('job').submit();"
                + "  else document.getElementById('errors').innerHTML = step != 'continue' ? '" + REQUIRED_BANNER + "'"
                + "    : missing.map(function (name) { return '<p class=inputError>Required: ' + name + '</p>'; }).join('');"
                + "}</script>");
    }

    static String detailsPage(String schoolQuery, String banner) {
        String display = banner.isEmpty() ? "none" : "block";
        return html("Job details", "<a href='#' onclick=\"document.getElementById('details').style.display = 'block';"
                + " return false\">Edit Job Details</a>"
                + "<div id='details' style='display: " + display + "'><div id='detailsErrors'>" + banner + "</div>"
                + "<form id='detailsForm' method='post' action='/details?" + schoolQuery + "'>"
                + select("requiredMajor", true, "Computer Science", "Computer Engineering", "Information Systems",
                        "Mathematics", "Statistics", "Economics")
                + select("requiredDegree", true, "Bachelor of Arts", "Bachelor of Science", "Master of Arts",
                        "Master of Science", "Bachelor's", "Master's")
                + select("requiredStudentStatus", false, "", "Junior", "Senior", "Graduate Student")
                + select("requiredCitizenshipStatus", false, "", "Include all candidates", "U.S. citizens only")
                + select("requiredMinimumGpa", false, "", "2.00", "2.50", "3.00")
                + "On campus <label><input type='radio' name='customField0' value='1'> Yes</label>"
                + "<label><input type='radio' name='customField0' value='0'> No</label><br>"
                + "Requires sponsorship <label><input type='radio' name='customField3' value='8401'> Yes</label>"
                + "<label><input type='radio' name='customField3' value='8402'> No</label><br>"
                + "Expires <input name='customField4'><br>"
                + select("customCompensation", false, "", "Based on Experience", "Not Provided")
                + select("customClassification", false, "", "Full-Time Employment", "Part-Time Employment")
                + "Years of experience <select id='customField1' name='yearsOfExperience'><option></option>"
                + "<option>Less Than 1</option><option>1 to 3</option></select><br>"
                + "Applications open <input name='customField1'> close <input name='customField2'><br>"
                + select("customFilter", false, "", "College of Computing & Digital Media (CDM)", "College of Business")
                + "<label><input type='radio' name='customLocation' value='on-campus'> Affirmative action policy read</label><br>"
                + "Work during classes <label><input type='radio' name='customField5' value='0'> Yes</label>"
                + "<label><input type='radio' name='customField5' value='1'> No</label><br>"
                + "Reason for citizenship <select name='customField6'><option></option><option>Not Applicable</option>"
                + "<option>Government contract</option></select><br>"
                + "Application end <input name='appEndDt'><br>"
                + "Other materials <input name='otherRequestedMaterials'><br>"
                + "<a href='#' onclick=\"if (document.getElementById('requiredMajor').selectedOptions.length"
                + " && document.getElementById('requiredDegree').selectedOptions.length)"
                + " document.getElementById('detailsForm').submit();"
                + " else document.getElementById('detailsErrors').innerHTML = '" + REQUIRED_BANNER + "'; return false\">Save</a>"
                + "</form></div>");
    }

    static String reviewPage(String schoolQuery, Map<String, List<String>> draft) {
        return html("Review", "<p>" + escape(first(draft, "title")) + "</p>"
                + "<a href='/post?" + schoolQuery + "'>Back</a> <a href='/publish?" + schoolQuery + "'>Continue</a>");
    }

    // ---------------------------------------------------------------- shared

    static synchronized void store(String where, Map<String, List<String>> fields) {
        StringBuilder block = new StringBuilder("==== posting " + ++postings + " " + where + "\n");
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            String value = String.join("; ", field.getValue());
            if (!value.isBlank()) {
                block.append(field.getKey()).append(": ").append(value.replace("\r\n", "\n").strip()).append('\n');
            }
        }
        System.out.print(block.append("====\n"));
        System.out.flush();
    }

    static String select(String id, boolean multiple, String... labels) {
        StringBuilder select = new StringBuilder(id + " <select id='" + id + "' name='" + id + "'" + (multiple ? " multiple" : "") + ">");
        for (String label : labels) {
            select.append("<option>").append(escape(label)).append("</option>");
        }
        return select.append("</select><br>").toString();
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta http-equiv='Content-Security-Policy' content=\"img-src 'self'\"><title>" + title
                + "</title></head><body>" + body + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] parts = pair.split("=", 2);
                params.computeIfAbsent(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }
}
