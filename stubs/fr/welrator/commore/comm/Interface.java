// Stand-in for the maker's communication framework, which no registry serves: only what the
// generated TesterNotif files call, plus what carries a call from a stub to a listener.
package fr.welrator.commore.comm;

/**
 * What a CallMethod is handed: the service that implements the called interface.
 */
public interface Interface {
}
