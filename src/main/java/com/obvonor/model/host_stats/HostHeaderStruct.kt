package com.obvonor.model.host_stats

// MARK: Header data struct
data class HostHeaderStruct(var imageUrl: String,
                            var name: String,
                            var role: Int?,
                            var score: Double,
                            var progressTitle: String,
                            var progressText: String,
                            var ctaText: String,
                            var ctaTarget: String?)
