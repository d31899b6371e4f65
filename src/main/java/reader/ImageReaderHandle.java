/*
 * Names an image reader source type without adding any members.
 */
package reader;

import core.ImageReaderSource;

public interface ImageReaderHandle extends ImageReaderSource {
}
