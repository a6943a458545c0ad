package com.fenrelia.evvorix.remote;

/**
 * 描述：PortalRepository under the name the album callers use.
 */
public final class AlbumRepository {
    public static final AlbumRepository settings = new AlbumRepository();

    public final PortalRepository getAlbumModelApi() {
        return PortalRepository.getInstance();
    }
}
