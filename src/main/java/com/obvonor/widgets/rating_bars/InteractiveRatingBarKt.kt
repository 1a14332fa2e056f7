package com.obvonor.widgets.rating_bars
