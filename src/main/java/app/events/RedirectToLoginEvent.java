package app.events;

/** The session could not be refreshed: the user must log in again (AuthInterceptor -> MainActivity). */
public class RedirectToLoginEvent {
}
