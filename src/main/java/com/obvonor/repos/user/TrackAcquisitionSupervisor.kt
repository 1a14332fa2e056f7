package com.obvonor.repos.user

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

/**
 * Wrapper que executa la lógica de tracking en un [supervisorScope] para que
 * un fallo en esta coroutine no cancele siblings ni la parent scope.
 */
suspend fun trackAcquisitionSupervisor(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    utmSource: String,
    utmMedium: String,
    utmCampaign: String,
    link: String,
): Result<Unit> = supervisorScope {
    // The retry call runs inside this scope, so the result is returned only after it finishes. The
    // non-null UTM values are passed unchanged to nullable parameters.
    return@supervisorScope trackAcquisitionRetry(
        initialDelay = initialDelay,
        retries = retries,
        service = service,
        factor = factor,
        maxDelay = maxDelay,
        repository = repository,
        utmSource = utmSource,
        utmMedium = utmMedium,
        utmCampaign = utmCampaign,
        link = link,
    )
}
