package com.belderex.technicalsupervision.api
