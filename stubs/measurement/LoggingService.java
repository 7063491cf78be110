// Stands in for the Google Analytics (play-services-measurement) component whose logger the log bridge writes to.
package measurement;

import service.ServiceBase;

public class LoggingService extends ServiceBase {
}
