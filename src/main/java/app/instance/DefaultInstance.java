package app.instance;

/** The instance InstanceHolder creates when none was set; Instance declares no members. */
public final class DefaultInstance implements InstanceHolder.Instance {
}
