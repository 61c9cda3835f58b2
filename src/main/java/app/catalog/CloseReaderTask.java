/*
 * Closes the owner's reader when one is open and clears its catalog writer; the running flag is
 * not changed here.
 */
package app.catalog;

public class CloseReaderTask implements Runnable {
    public final MakeCatalogReaderStrategy owner;

    public CloseReaderTask(MakeCatalogReaderStrategy owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if(owner.reader != null) {
            owner.reader.close();
        }
        owner.catalogWriter = null;
    }
}
