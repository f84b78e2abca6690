// Stand-in for the PermissionsDispatcher runtime (not served): a pending request shown with a rationale.
package permissions.dispatcher;

public interface PermissionRequest {
	void proceed();

	void cancel();
}
