/*
 * Immutable value that holds one board account (username, password, login URL) and the school it
 * posts for, with equality and hash code computed over all four fields so that two instances built
 * from the same CSV values compare equal.
 */
package form;

/**
 * Holds the account and the board it belongs to, as read from the school's CSV.
 */
public class LoginCredentials {
    private final String username;
    private final String password;
    private final String url;
    private final String schoolName;

    public LoginCredentials(String username, String password, String url, String schoolName) {
        this.username = username;
        this.password = password;
        this.url = url;
        this.schoolName = schoolName;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }

    public String getSchoolName() {
        return schoolName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain LoginCredentials, even with the same four fields.
        if (o == null || getClass() != o.getClass()) return false;

        LoginCredentials that = (LoginCredentials) o;

        if (username != null ? !username.equals(that.username) : that.username != null) return false;
        if (password != null ? !password.equals(that.password) : that.password != null) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (schoolName != null ? !schoolName.equals(that.schoolName) : that.schoolName != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0, and each earlier result is multiplied by 31 before the next
        // field is added, so fields that are equal under equals always give the same hash.
        int result = username != null ? username.hashCode() : 0;
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (schoolName != null ? schoolName.hashCode() : 0);
        return result;
    }

}
