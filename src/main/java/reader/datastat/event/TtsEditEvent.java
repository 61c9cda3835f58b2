/*
 * Edit-job event with exactly the parameters and rules of the creation event.
 */
package reader.datastat.event;

public class TtsEditEvent extends TtsCreateEvent {
}
