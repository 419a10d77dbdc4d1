/*
 * Describes an IDE build as an artifact that never has a source code URL.
 */
package com.intellij.apiwatcher.repository

import java.net.URL

class IdeInfo(id: String, version: String, browserUrl: URL, repositoryUrl: URL) : ArtifactInfo(id, version, browserUrl, repositoryUrl, null) {

}
