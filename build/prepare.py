# Build step before compiling: puts the AARs' classes on the class path, rewrites their resources
# for Debian's aapt v1 (API 29 framework), runs aapt (R.java + resource apk for Robolectric),
# puts back into R.styleable the android attributes aapt v1 does not know, and writes the
# test_config.properties that Robolectric reads. Usage: python3 build/prepare.py <android-all.jar>
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_ALL = sys.argv[1]
APP_PACKAGE = 'com.dravano.houseviewing'


def known_android_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def real_attr_ids(names):
    out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, 'android.R$attr'],
                         capture_output=True, text=True).stdout
    ids = dict(re.findall(r'int (\w+) = (-?\d+);', out))
    return {n: int(ids[n]) for n in names if n in ids}


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(T, 'aar-x', name)
    stamp = os.path.join(dest, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return dest, False
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for m in z.namelist():
                    if not m.startswith('META-INF') and not m.endswith('module-info.class'):
                        z.extract(m, classes)
    open(stamp, 'w').close()
    return dest, True


def rewrite_res(src, dst, android_attrs, dropped, formats):
    macros = {}
    os.makedirs(dst, exist_ok=True)
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[n] = v
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)(-|$)', folder)
        if m and int(m.group(1)) >= 30:
            continue
        for fn in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, fn)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            out = os.path.join(dst, folder, fn)
            if not fn.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/(\w+)', lambda mm: macros.get(mm.group(1), mm.group(0)), text)
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'<attr format="([^"]+)" name="([^"]+)"/>|<attr name="([^"]+)" format="([^"]+)"/>',
                          lambda mm: one_format(mm, formats), text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>',
                          lambda mm: styleable(mm, android_attrs, dropped), text, flags=re.S)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda mm: mm.group(0) if mm.group(1) in android_attrs else '', text)
            text = re.sub(r'\s+android:(\w+)="[^"]*"',
                          lambda mm: mm.group(0) if mm.group(1) in android_attrs else '', text)
            open(out, 'w', encoding='utf-8').write(text)


def one_format(m, formats):
    fmt, name = (m.group(1), m.group(2)) if m.group(1) else (m.group(4), m.group(3))
    if name.startswith('android:') or formats.setdefault(name, fmt) != fmt:
        return '<attr name="%s"/>' % name
    return m.group(0)


def styleable(m, android_attrs, dropped):
    name, seen = m.group(1), set()

    def attr(am):
        a = am.group(1) or am.group(2)
        if a in seen:
            return ''
        seen.add(a)
        if a.startswith('android:') and a[8:] not in android_attrs:
            dropped.setdefault(name, set()).add(a[8:])
            return ''
        return am.group(0)
    body = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>|<attr\b[^>]*?\bname="([^"]+)"[^>]*?[^/]>.*?</attr>',
                  attr, m.group(2), flags=re.S)
    return '<declare-styleable name="%s">%s</declare-styleable>' % (name, body)


def patch_styleables(rjava, dropped, ids):
    text = open(rjava, encoding='utf-8').read()
    for name, attrs in dropped.items():
        m = re.search(r'public static final int\[\] %s = \{([^}]*)\};' % name, text)
        if not m:
            continue
        entries = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        fields = dict((int(i), f) for f, i in re.findall(r'public static final int %s_(\w+) = (\d+);' % name, text))
        named = [(entries[i], fields.get(i)) for i in range(len(entries))]
        named += [(ids[a], 'android_' + a) for a in attrs if a in ids]
        named.sort(key=lambda e: e[0] & 0xffffffff)
        text = re.sub(r'\s*public static final int %s_\w+ = \d+;' % name, '', text)
        arr = 'public static final int[] %s = {%s};' % (name, ', '.join('0x%08x' % (e & 0xffffffff) for e, _ in named))
        arr += ''.join('\n        public static final int %s_%s = %d;' % (name, f, i)
                       for i, (_, f) in enumerate(named) if f)
        text = text[:m.start()] + arr + text[m.end():]
    open(rjava, 'w', encoding='utf-8').write(text)


def main():
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    android_attrs = known_android_attrs()
    res_dirs, packages, dropped, formats = [], [], {}, {}
    for aar in sorted(glob.glob(os.path.join(T, 'aars', '*.aar'))):
        dest, fresh = unpack(aar, classes)
        res = os.path.join(dest, 'res')
        rtxt = os.path.join(dest, 'R.txt')
        if os.path.isdir(res) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            out = os.path.join(T, 'aar-res', os.path.basename(dest))
            shutil.rmtree(out, ignore_errors=True)
            rewrite_res(res, out, android_attrs, dropped, formats)
            res_dirs.append(out)
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, 'AndroidManifest.xml')).read()).group(1)
            packages.append(pkg)
    gen = os.path.join(T, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))), '-F', apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr)
        sys.exit('aapt failed')
    ids = real_attr_ids({a for s in dropped.values() for a in s})
    rfiles = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
    for f in rfiles:
        patch_styleables(f, dropped, ids)
    app_r = os.path.join(T, 'generated-sources', 'r', *APP_PACKAGE.split('.'))
    os.makedirs(app_r, exist_ok=True)
    shutil.copyfile(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'), os.path.join(app_r, 'R.java'))
    libs = sorted(f for f in rfiles if os.path.dirname(f) != os.path.join(gen, *APP_PACKAGE.split('.')))
    digest = hashlib.sha1(b''.join(open(f, 'rb').read() for f in libs)).hexdigest()
    stamp = os.path.join(T, 'r-libs.sha1')
    if not (os.path.exists(stamp) and open(stamp).read() == digest):
        subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes, '--release', '17'] + libs, check=True)
        open(stamp, 'w').write(digest)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_merged_resources=%s\nandroid_merged_assets=%s\n'
        'android_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src/main/AndroidManifest.xml'), os.path.join(ROOT, 'src/main/res'),
            assets, apk, APP_PACKAGE))


main()
