/*
 * Holds no state or behaviour; LoginViewModel keeps one instance.
 */
package app.ui.login;

public class LoginRepository {
}
