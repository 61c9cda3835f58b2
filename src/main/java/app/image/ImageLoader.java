package app.image;

// Marker type for image loading implementations.
public interface ImageLoader {
}
