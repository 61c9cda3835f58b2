#!/bin/bash
# The stand-in API server (stubs/stub/server/ApiServer.java, compiled into target/classes).
#   bash scripts/server.sh cert          makes, unless present, target/server/server.p12 (self-signed
#                                        key pair, SAN = every name in stubs/hosts and the OSS bucket
#                                        hosts, password tls.password of stubs/server/settings.properties)
#                                        and target/server/truststore.p12 (that certificate only, no
#                                        password) for -Djavax.net.ssl.trustStore. The build calls this.
#   bash scripts/server.sh [port [proxyPort]]   cert, then runs the server in the foreground
#                                        (defaults 9001 and port+1).
set -e
cd "$(dirname "$0")/.."
OUT=target/server
if [ ! -f $OUT/server.p12 ] || [ ! -f $OUT/truststore.p12 ]; then
  mkdir -p $OUT
  rm -f $OUT/server.p12 $OUT/truststore.p12 $OUT/server.pem
  PASS=$(grep '^tls.password=' stubs/server/settings.properties | cut -d= -f2-)
  SAN=$(grep -v '^#' stubs/hosts | tr -s ' \t' '\n' | grep '[a-z]' | sed 's/^/dns:/' | paste -sd, -)
  # the OSS endpoint of app/oss/OssClientHolder; the SDK addresses each bucket as <bucket>.<endpoint>
  SAN="$SAN,dns:oss-cn-hangzhou.aliyuncs.com,dns:*.oss-cn-hangzhou.aliyuncs.com"
  keytool -genkeypair -keystore $OUT/server.p12 -storetype PKCS12 -storepass "$PASS" -alias server \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=reader stand-in API server" -ext "SAN=$SAN" 2>/dev/null
  keytool -exportcert -keystore $OUT/server.p12 -storepass "$PASS" -alias server -rfc -file $OUT/server.pem 2>/dev/null
  keytool -importcert -noprompt -keystore $OUT/truststore.p12 -storetype PKCS12 -storepass "$PASS" -alias server \
    -file $OUT/server.pem -J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE -J-Dkeystore.pkcs12.macAlgorithm=NONE 2>/dev/null
fi
[ "$1" = cert ] && exit 0
exec java -cp target/classes stub.server.ApiServer "$@"
